/*
 * Maps Room access and category rows to their domain models and back, field by field, so data
 * crosses the storage boundary with every value unchanged apart from the category row id.
 */
@file:JvmName("AppAccessEntityKt")

package tech.pelraren.tvmain.data.local.entity

import tech.pelraren.tvmain.domain.model.AppAccessDetails
import tech.pelraren.tvmain.domain.model.BlockedCategoryDetails

/**
 * The existence flag is the only field that changes name, from isAppExist to appExist.
 */
fun AppAccessEntity.toAppAccessDetails(): AppAccessDetails {
    return AppAccessDetails(
        appName = appName,
        packageName = packageName,
        appCategory = appCategory,
        isBlocked = isBlocked,
        isCategoryBlocked = isCategoryBlocked,
        appExist = isAppExist
    )
}

fun AppAccessDetails.toAppAccessEntity(): AppAccessEntity {
    return AppAccessEntity(
        appName = appName,
        packageName = packageName,
        appCategory = appCategory,
        isBlocked = isBlocked,
        isCategoryBlocked = isCategoryBlocked,
        isAppExist = appExist
    )
}

fun BlockedCategoryEntity.toBlockedCategoryDetails(): BlockedCategoryDetails {
    return BlockedCategoryDetails(categoryName = categoryName)
}

/**
 * The new entity has _id 0, which Room treats as unset and replaces with a fresh id on insert.
 */
fun BlockedCategoryDetails.toBlockedCategoryEntity(): BlockedCategoryEntity {
    return BlockedCategoryEntity(categoryName = categoryName)
}
