// Stand-in for the modelling tool's dialog frame: a shell with the main panel and a standard
// action panel of OK and Cancel, run in its own event loop until it is closed. Every close, by
// Cancel or by the window, goes through buttonCancelPressed.
package com.rational.rose.common.ui.dialogs;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public abstract class AbstractDialog {
    protected Composite m_mainPanel;

    protected Button m_pushOk;

    protected Button m_pushCancel;

    private final Shell m_parentShell;

    private final String m_title;

    private Shell m_shell;

    private Point m_size;

    public AbstractDialog(Shell parentShell, String title) {
        m_parentShell = parentShell;
        m_title = title;
    }

    public void run() {
        m_shell = new Shell(m_parentShell, SWT.DIALOG_TRIM | SWT.RESIZE);
        m_shell.setText(m_title);
        m_shell.setLayout(new GridLayout());
        m_shell.addListener(SWT.Close, e -> {
            e.doit = false;
            buttonCancelPressed();
        });
        m_mainPanel = createMainPanel(m_shell);
        m_mainPanel.setLayoutData(new GridData(GridData.FILL_BOTH));
        createStandardActionPanel(m_shell).setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_END));
        initialize();
        initializeBounds();
        Display display = m_shell.getDisplay();
        m_shell.open();
        while (!m_shell.isDisposed()) {
            if (!display.readAndDispatch()) {
                display.sleep();
            }
        }
    }

    protected abstract Composite createMainPanel(Composite parent);

    protected Composite createStandardActionPanel(Composite parent) {
        Composite panel = new Composite(parent, SWT.NONE);
        panel.setLayout(new RowLayout());
        m_pushOk = new Button(panel, SWT.PUSH);
        m_pushOk.setText("OK");
        m_pushOk.addListener(SWT.Selection, e -> m_shell.dispose());
        m_pushCancel = new Button(panel, SWT.PUSH);
        m_pushCancel.setText("Cancel");
        m_pushCancel.addListener(SWT.Selection, e -> buttonCancelPressed());
        return panel;
    }

    protected void buttonCancelPressed() {
        m_shell.dispose();
    }

    protected void initialize() {
    }

    /** Gives the shell the size set, or its preferred size, centred on the display. */
    protected void initializeBounds() {
        Point size = m_size != null ? m_size : m_shell.computeSize(SWT.DEFAULT, SWT.DEFAULT);
        Rectangle display = m_shell.getDisplay().getBounds();
        m_shell.setBounds((display.width - size.x) / 2, (display.height - size.y) / 2, size.x, size.y);
    }

    public void setSize(Point size) {
        m_size = size;
    }

    public Shell getShell() {
        return m_shell;
    }
}
