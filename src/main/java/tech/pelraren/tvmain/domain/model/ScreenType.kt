package tech.pelraren.tvmain.domain.model

enum class ScreenType {
    SCREEN_TIME, SLEEP_TIME, IMMEDIATE_LOCK
}
