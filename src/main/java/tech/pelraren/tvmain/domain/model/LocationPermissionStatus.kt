package tech.pelraren.tvmain.domain.model

enum class LocationPermissionStatus {
    NULL, DENIED, FOREGROUND_ONLY_WHILE_IN_USE, FOREGROUND_AND_BACKGROUND
}
