/*
 * Carries two strings fixed at construction. The constructor takes the name first and the id
 * second, and swapped arguments would compile unnoticed.
 */
package com.syrovio.event;

/**
 * Posts a picked label: its name and id.
 */
public class DualLabelHolder {
    private String labelName;
    private String labelId;

    public DualLabelHolder(String labelName, String labelId) {
        this.labelName = labelName;
        this.labelId = labelId;
    }

    public String getLabelName() {
        return labelName;
    }

    public String getLabelId() {
        return labelId;
    }
}
