// Stand-in for the UMP consent SDK (not served here): a consent update or form error; this stand-in never reports one.
package com.google.android.ump;

public class FormError {
}
