package com.bririnex.crossword;

/**
 * The pin row's callback, held by PinCodeAdapter: whether a letter of the answer was found.
 */
public interface ActionInterfacesCheckTrue {
    void onSelectedItem(Boolean aBoolean);
}
