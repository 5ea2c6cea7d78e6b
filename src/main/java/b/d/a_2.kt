@file:JvmName("a_2")

package b.d

import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass

/**
 * Returns the Java class for this KClass, swapping a primitive for its boxed wrapper, e.g.
 * Int::class gives Integer instead of int.
 */
fun <T : Any> KClass<T>.a(): Class<T> {
    @Suppress("UNCHECKED_CAST")
    val original = (this as ClassBasedDeclarationContainer).jClass as Class<T>

    // Non-primitive classes are returned unchanged.
    if(!original.isPrimitive)
        return original

    @Suppress("UNCHECKED_CAST")
    return when(original.name) {
        "boolean" -> Boolean::class.javaObjectType
        "int" -> Int::class.javaObjectType
        "long" -> Long::class.javaObjectType
        "double" -> Double::class.javaObjectType
        "float" -> Float::class.javaObjectType
        "byte" -> Byte::class.javaObjectType
        "short" -> Short::class.javaObjectType
        "char" -> Char::class.javaObjectType
        "void" -> Void::class.java
        else -> original
    } as Class<T>
}
