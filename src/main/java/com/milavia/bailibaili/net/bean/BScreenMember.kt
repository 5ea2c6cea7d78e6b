/*
 * Models a member record as a tree, because the JSON key "sysUserInfos" fills childList with
 * nested members of this same type, to any depth.
 */
package com.`milavia`.bailibaili.net.bean

import com.google.gson.annotations.SerializedName

/**
 * Only the last four var fields can change after construction; every other field is a nullable
 * val, so a missing JSON key leaves it null.
 */
data class BScreenMember(
    val address: String?,
    val area: String?,
    val city: String?,
    val companyName: String?,
    val courierId: Int?,
    val createTime: String?,
    val display: Int?,
    val email: String?,
    val id: Int?,
    val level: String?,
    val name: String?,
    val parentId: Int?,
    val personInCharge: String?,
    val platformId: Int?,
    val province: String?,
    val status: Int?,
    val telephone: String?,
    val updateTime: String?,
    @SerializedName(value = "sysUserInfos")
    val childList : List<BScreenMember>?,
    var isSelect: Boolean = true,
    var isExpand: Boolean = false,
    var isShow: Boolean = false,
    var childLv:Int  = -1)
