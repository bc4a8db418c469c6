// Stand-in for adroitandroid ChipCloud (com.adroitandroid:chipcloud, not served by Maven Central):
// told when a chip is selected (a) or deselected (b), with the chip's index.
package com.adroitandroid.chipcloud;

public interface ChipListener {

    void a(int index);

    void b(int index);
}
