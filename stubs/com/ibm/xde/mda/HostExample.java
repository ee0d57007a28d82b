// Host example: does the modelling tool's part, which cannot be had here. It creates the plug-in
// as the tool does, then opens what the tool's transformation menu opens, or, with the argument
// "preferences", what its Preferences window shows.
package com.ibm.xde.mda;

import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.jface.preference.PreferenceManager;
import org.eclipse.jface.preference.PreferenceNode;

import r_mda_reftool.r_mda_reftoolPlugin;
import velmevia.startExample.ui.dialogs.Referenced_Model_ElementsDialog;
import velmevia.startExample.ui.preferences.Referenced_Model_ElementsPreferencePage;

public final class HostExample {
    private HostExample() {
    }

    public static void main(String[] args) {
        new r_mda_reftoolPlugin();
        if (args.length > 0 && args[0].equals("preferences")) {
            Referenced_Model_ElementsPreferencePage page = new Referenced_Model_ElementsPreferencePage();
            page.init(null);
            page.setTitle("Referenced Model Elements");
            PreferenceManager manager = new PreferenceManager();
            manager.addToRoot(new PreferenceNode("r_mda_reftool", page));
            new PreferenceDialog(null, manager).open();
        }
        else {
            new Referenced_Model_ElementsDialog(null).open();
        }
    }
}
