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
        "boolean" -> java.lang.Boolean::class.java
        "int" -> java.lang.Integer::class.java
        "long" -> java.lang.Long::class.java
        "double" -> java.lang.Double::class.java
        "float" -> java.lang.Float::class.java
        "byte" -> java.lang.Byte::class.java
        "short" -> java.lang.Short::class.java
        "char" -> java.lang.Character::class.java
        "void" -> Void::class.java
        else -> original
    } as Class<T>
}
