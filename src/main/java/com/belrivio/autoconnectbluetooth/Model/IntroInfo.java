package com.belrivio.autoconnectbluetooth.Model;

/**
 * One intro page: an image and the string ids of its header and text.
 */
public class IntroInfo {
    private final int infoSrc;
    private final int infoHeader;
    private final int infoTxt;

    public IntroInfo(int infoSrc, int infoHeader, int infoTxt) {
        this.infoSrc = infoSrc;
        this.infoHeader = infoHeader;
        this.infoTxt = infoTxt;
    }

    public int getInfoSrc() {
        return infoSrc;
    }

    public int getInfoHeader() {
        return infoHeader;
    }

    public int getInfoTxt() {
        return infoTxt;
    }
}
