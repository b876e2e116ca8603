package com.obvolor.shijincollege.widget.selecttext;

/**
 * Message between chat rows about their text selections, e.g. "dismissAllPop".
 */
public class SelectTextEvent {
    private final String type;

    /**
     * Receivers compare type. The bus routes only by event class.
     */
    public SelectTextEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
