/*
 * Holds IDs for two XML resources under type byte 0x11, with entries 0 and 1.
 */
package com.gallelia.site;

public final class R$xml {
  public static final int file_paths = 0x7f110000;

  public static final int util_code_provider_paths = 0x7f110001;
}
