// Stand-in for the modelling tool's transformation API: a page of field editors shown in a
// transformation's dialog, whose edits stay with that run.
package com.ibm.xde.mda.interaction.dialogs;

import java.util.Iterator;

import org.eclipse.jface.preference.FieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;

public abstract class FieldEditorDialogPage extends FieldEditorPreferencePage {
    protected IPreferenceStore _cloneStore;

    public FieldEditorDialogPage(String title, int style) {
        super(title, style);
    }

    /** A new store holding the values of those fields from the given store. */
    protected IPreferenceStore clonePreferenceStore(IPreferenceStore store, Iterator fieldEditors, String name) {
        PreferenceStore clone = new PreferenceStore(name);
        while (fieldEditors.hasNext()) {
            String key = ((FieldEditor) fieldEditors.next()).getPreferenceName();
            clone.setDefault(key, store.getDefaultString(key));
            clone.setValue(key, store.getString(key));
        }
        return clone;
    }
}
