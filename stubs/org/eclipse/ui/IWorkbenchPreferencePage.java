// Stand-in for the modelling tool's Eclipse workbench: a preference page that the workbench shows.
package org.eclipse.ui;

import org.eclipse.jface.preference.IPreferencePage;

public interface IWorkbenchPreferencePage extends IPreferencePage {
    void init(IWorkbench workbench);
}
