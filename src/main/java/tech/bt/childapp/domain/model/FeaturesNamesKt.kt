/*
 * Supplies the fixed list of six feature entries, each pairing a label with a drawable icon;
 * JvmName gives this file's top-level members the Java class name FeaturesNamesKt.
 */
@file:JvmName("FeaturesNamesKt")

package tech.bt.childapp.domain.model

import tech.bt.childapp.R

/**
 * A getter with no backing field, so every read builds a new list.
 */
val listOfFeatures: List<FeaturesNames> get() {
    return listOf(
        FeaturesNames("Set Safe Zones", R.drawable.safe_zone_icon),
        FeaturesNames("Control Screen Time", R.drawable.screen_time_icon),
        FeaturesNames("Say No to Scary Websites", R.drawable.safe_zone_icon),
        FeaturesNames("Avoid Harmful Content", R.drawable.harmful_content_icon),
        FeaturesNames("Ensure Blue light Free Sleep", R.drawable.sleep_time_icon),
        FeaturesNames("Avoid Unwanted Apps", R.drawable.unwanted_apps_icon),
    )
}
