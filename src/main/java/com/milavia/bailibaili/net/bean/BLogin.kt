package com.`milavia`.bailibaili.net.bean

/**
 *@desc: 登录返回对象
 */
data class BLogin(
    val token: String?,//token
    val auth: Auth?
) {
    /**
     * Every field is nullable, so readers of a login result must handle any branch detail,
     * including the linked courier company, being absent.
     */
    data class Auth(
        val id: Int?,//	网点id
        val userId: Int?,//用户id
        val name: String?,//	网点名称
        val companyName: String?,//网点所属公司名
        val telephone: String?,//电话
        val personInCharge: String?,//负责人
        val status: Int?,//状态
        val level: String?,//网点等级
        val parentId: Int?,//父级网id
        val courierId: Int?,//快递公司id
        val platformId: Int?,//关联物流平台id
        val display: Int?,
        val courierCompany: CourierCompany?//关联物流公司
    ) {
        /**
         * Colours stay as raw strings here; nothing in this class parses or checks them.
         */
        data class CourierCompany(
            val id: Int?,//主键
            val color: String?,//字体颜色
            val selectColor: String?,//选择后的字体颜色
            val name: String?,//公司名
            val backgroundColor: String?,//选择后背景颜色
            val logoUrl: String?,//logo图
        )
    }
}
