// Stand-in for adroitandroid ChipCloud (com.adroitandroid:chipcloud, not served by Maven Central):
// told when a chip is selected or deselected, with the chip's index.
package com.adroitandroid.chipcloud;

public interface ChipListener {

    void chipSelected(int index);

    void chipDeselected(int index);
}
