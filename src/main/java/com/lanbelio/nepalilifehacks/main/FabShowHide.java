/*
 * Lets screens ask their host activity to show or hide its floating action button.
 */
package com.lanbelio.nepalilifehacks.main;

public interface FabShowHide {
    void showFab();
    void hideFab();
}
