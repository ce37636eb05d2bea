package com.bririnex.crossword;

/**
 * Called by PinCodeAdapter's owner when a letter of the answer was found.
 */
public interface ActionInterfacesCheckTrue {
    void onSelectedItem(Boolean aBoolean);
}
