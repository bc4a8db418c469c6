/*
 * Computes a table-driven CRC-32 and a 16-bit add-and-rotate checksum over byte arrays.
 */
package util.checksum;

public class Checksums {
  private static final int[] crcTable = new int[256];

  static {
    for (int i = 0; i < crcTable.length; i++) {
      int entry = i;
      for (int j = 0; j < 8; j++) {
        int lowBit = entry & 0b1;
        entry >>>= 1;
        if (lowBit != 0) {
          // 0xedb88320 is the reflected CRC-32 polynomial.
          entry ^= 0xedb88320;
        }
      }
      crcTable[i] = entry;
    }
  }

  private Checksums() {}

  public static int updateCrc32(int crc, byte[] buffer, int offset, int length) {
    // Reading stops at the end of the buffer. A zero or negative length leaves crc unchanged, and
    // no initial or final inversion happens here.
    length = Math.min(buffer.length - offset, length);
    for (int i = 0; i < length; i++) {
      crc = crcTable[(crc ^ buffer[offset + i]) & 0xff] ^ (crc >>> 8);
    }
    return crc;
  }

  public static short updateChecksum16(short checksum, byte[] buffer, int length) {
    length = Math.min(buffer.length, length);
    for (int i = 0; i < length; i++) {
      checksum = (short)((checksum + (short)(buffer[i] & 0xff)) & 0xffff);
      // Rotates left by one bit. For example, 0x80FF becomes 0x01FF.
      checksum = (short)((((checksum & 0xffff) >>> 15) | (checksum << 1)) & 0xffff);
    }
    return checksum;
  }
}
