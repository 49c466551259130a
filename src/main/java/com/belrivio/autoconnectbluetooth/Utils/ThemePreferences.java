package com.belrivio.autoconnectbluetooth.Utils;

/**
 * The type of ThemeChange's themePreferences field, which nothing sets or reads.
 */
public class ThemePreferences {
}
