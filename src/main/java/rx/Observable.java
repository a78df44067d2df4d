package rx;

import androidx.annotation.Keep;

/**
 * Empty placeholder class, kept from being removed by code shrinking.
 */
@Keep
public class Observable {}
