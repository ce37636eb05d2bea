package com.bririnex.crossword;

/**
 * Item callback that WordAdapter hands on to its cells.
 */
public interface ActionInterfacesItem {
}
