// Stand-in for the modelling tool's UI components: a prompt, an editable path and a Browse...
// button. A path entered with Enter, picked with Browse... or given to addValue is passed to the
// validation listeners, and shown in red when they find it invalid.
package com.rational.rose.common.ui.factories;

import com.rational.rose.common.ui.components.ISetDirectoryControl;
import com.rational.rose.common.ui.components.IValidationListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

class SetFileControl implements ISetDirectoryControl {
    private final List m_listeners = new ArrayList();

    private String m_prompt = "";

    private String m_browseTitle;

    private String m_browseMessage;

    private String[] m_filterNames;

    private String[] m_filterExtensions;

    private Text m_text;

    public void setPrompt(String prompt) {
        m_prompt = prompt;
    }

    public void setBrowseDialogOptions(String title, String message, String[] filterNames, String[] filterExtensions) {
        m_browseTitle = title;
        m_browseMessage = message;
        m_filterNames = filterNames;
        m_filterExtensions = filterExtensions;
    }

    public Composite createMainPanel(Composite parent) {
        Composite panel = new Composite(parent, SWT.NONE);
        panel.setLayout(new GridLayout(3, false));
        WidgetFactory.createLabel(panel, m_prompt);
        m_text = new Text(panel, SWT.SINGLE | SWT.BORDER);
        m_text.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        m_text.addListener(SWT.DefaultSelection, e -> addValue(m_text.getText()));
        Button browse = WidgetFactory.createPushButton(panel, "Browse...", false);
        browse.setToolTipText(m_browseMessage);
        browse.addListener(SWT.Selection, e -> {
            FileDialog dialog = new FileDialog(panel.getShell(), SWT.OPEN);
            dialog.setText(m_browseTitle);
            dialog.setFilterNames(m_filterNames);
            dialog.setFilterExtensions(m_filterExtensions);
            String path = dialog.open();
            if (path != null) {
                addValue(path);
            }
        });
        return panel;
    }

    public void addValidationListener(IValidationListener listener) {
        m_listeners.add(listener);
    }

    public void addValue(String value) {
        m_text.setText(value);
        boolean valid = true;
        for (Iterator iter = m_listeners.iterator(); iter.hasNext();) {
            valid &= ((IValidationListener) iter.next()).validate(value);
        }
        m_text.setForeground(valid ? null : m_text.getDisplay().getSystemColor(SWT.COLOR_RED));
    }

    public void setFocus() {
        m_text.setFocus();
    }
}
