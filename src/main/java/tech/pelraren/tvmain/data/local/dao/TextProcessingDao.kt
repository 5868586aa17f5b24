package tech.pelraren.tvmain.data.local.dao

import androidx.room.Dao

/**
 * The text processing tables' DAO. Nothing in the app reads or writes them through it yet, so it
 * has no members.
 */
@Dao
interface TextProcessingDao
