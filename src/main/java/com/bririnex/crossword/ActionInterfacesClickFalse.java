package com.bririnex.crossword;

/**
 * Wrong-tap callback that WordAdapter hands on to its cells.
 */
public interface ActionInterfacesClickFalse {
}
