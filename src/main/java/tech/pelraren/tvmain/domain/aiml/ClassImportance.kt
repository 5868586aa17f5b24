/*
 * Four importance levels, declared from EImportanceHigh down to EImportanceNone.
 */
package tech.pelraren.tvmain.domain.aiml

enum class ClassImportance {
    EImportanceHigh, EImportanceMedium, EImportanceLow, EImportanceNone
}
