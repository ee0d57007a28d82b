/*
 * Lets a user pick or drop a model file, loads it privately and lists its dangling relationships,
 * the models those relationships point at and the models it references, then converts the chosen
 * dangling relationships to placeholders or removes them, and saves. The dialog class builds and
 * lays out the widgets and routes button, validation and drop events to the inner Mediator, which
 * owns the loaded model and the dangling list and fills the tables. ModelServerBooter opens an
 * undo interval when the dialog is constructed and closes it when Close is pressed. Each Mediator
 * step that touches the model runs between a start-action call and completeAction on the
 * application singleton, and the referenced-model table must be filled before the dangling query,
 * which reads its rows.
 */
package velmevia.startExample.ui.dialogs;

import com.ibm.xde.mda.util.Convert;
import com.rational.rms.IRMSClient;
import com.rational.rms.IRMSModel;
import com.rational.rms.IRMSReference;
import com.rational.rms.IRMSSession;
import com.rational.rms.RMSServer;
import com.rational.rose.common.ui.components.ISetDirectoryControl;
import com.rational.rose.common.ui.components.IValidationListener;
import com.rational.rose.common.ui.dialogs.AbstractDialog;
import com.rational.rose.common.ui.factories.DialogsFactory;
import com.rational.rose.common.ui.factories.WidgetFactory;
import com.rational.rose.common.utils.Utils;
import com.rational.rose.javaaddin.JavaAddinResourceBundle;
import com.rational.rose.javaaddin.interaction.JavaActionKey;
import com.rational.rose.javaaddin.provider.RenoApplication;
import com.rational.rose.javaaddin.utils.ModelUtils;
import com.rational.rose.javaaddin.utils.QueryBuilder;
import com.rational.rose.plf.providers.RenoOutputProvider;
import com.rational.uml70.IUMLAccess;
import com.rational.uml70.IUMLModel;
import com.rational.uml70.IUMLNamedModelElement;
import com.rational.uml70.IUMLSimpleRelationship;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DropTarget;
import org.eclipse.swt.dnd.DropTargetAdapter;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.DropTargetListener;
import org.eclipse.swt.dnd.FileTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

/**
 * DeReferencedModelsDialog is a non-modal dialog intended to perform conversion of dangling
 * relationships in the model to placeholders.
 * 
 * We start with only a model file name
 * First we need to browse and load a model to the dialog...
 *  
 *  
 */
public class DeReferencedModelsDialog extends AbstractDialog
{

    /**
     * Lists each distinct model name taken from the targets of dangling relationships, in the
     * order first seen.
     */
    private Table m_listRemnantModels;

    /**
     * Lists the supplier name of each access relationship found in the loaded model; its rows are
     * read back as the known model names for the dangling query.
     */
    private Table m_listReferencedModels;

    private Button m_buttonPlaceholder;

    private Button m_buttonDelete;

    private Control m_label1;

    private Control m_label2;

    private Control m_label3;

    /**
     * Shows how many rows the dangling-relationship table holds; refreshWidgets rewrites and
     * repacks it.
     */
    private Text m_textCount;

    private Composite m_fileControlComposite;

    /**
     * Package-private so the anonymous listeners and the Mediator can reach it; it supplies the
     * path prompt, browse filter and validation callback.
     */
    ISetDirectoryControl m_fileControl;

    /**
     * Row i always describes element i of the Mediator's dangling list, because both are rebuilt
     * together in one pass; selection indices rely on this.
     */
    Table m_listElements;

    private Group m_dangActionsGroup;

    private Group m_modelActionsGroup;

    private Button m_buttonSave;

    private Button m_buttonReload;

    /**
     * Created in the constructor and set to null once Close is handled, so no listener may use it
     * after that.
     */
    private Mediator m_mediator;

    /**
     * Path of the model last loaded; it starts empty so that the first non-empty valid path always
     * triggers a load.
     */
    private String m_fileName = "";

    /**
     * Opening the undo interval here pairs with powerDown in buttonCancelPressed, so each dialog
     * instance should end through Close.
     */
    public DeReferencedModelsDialog(Shell parentShell, String title) {
        super(parentShell, title);
        ModelServerBooter.powerUp();
        m_mediator = new Mediator();
    }

    /**
     * Sizes the shell to two thirds of the display in each direction before the base class
     * positions it; the division comes first, so a 1920 by 1080 display gives 640*2 = 1280 by
     * 360*2 = 720, and a width of 1000 gives 666.
     */
    protected void initializeBounds() {
        Shell shell = getShell();
        Rectangle screenSize = shell.getDisplay().getBounds();
        Point size = shell.getSize();
        size.x = screenSize.width / 3 * 2;
        size.y = screenSize.height / 3 * 2;
        shell.setSize(size);
        setSize(size);
        super.initializeBounds();
    }

    /**
     * Hides OK and relabels Cancel as the close button, so the only way out through the action
     * panel runs buttonCancelPressed.
     */
    protected Composite createStandardActionPanel(Composite parent) {
        Composite panel = super.createStandardActionPanel(parent);
        m_pushOk.setVisible(false);
        m_pushCancel.setText(JavaAddinResourceBundle.getString("DeReferencedModelsDialog.Close_1")); //$NON-NLS-1$
        return panel;
    }

    /**
     * The main panel is compiled of various widgets laid out in a form layout.
     */
    protected Composite createMainPanel(Composite parent) {
        // The order matters: the widgets must exist before layoutWidgets attaches them to one
        // another, and listeners are added last.
        Composite panel = new Composite(parent, SWT.NONE);
        FormLayout layout = new FormLayout();
        panel.setLayout(layout);
        createWidgets(panel);
        layoutWidgets();
        setupListeners();
        return panel;
    }

    private void createWidgets(Composite panel) {
        // The browse dialog is filtered to files ending in .mdx.
        m_fileControl = DialogsFactory.createSetFileControl();
        m_fileControl.setPrompt(JavaAddinResourceBundle.getString("DeReferencedModelsDialog.Model___2")); //$NON-NLS-1$
        m_fileControl.setBrowseDialogOptions(
            JavaAddinResourceBundle.getString("DeReferencedModelsDialog.Pick_model_file_3"), JavaAddinResourceBundle.getString("DeReferencedModelsDialog.Select_XDE_model_file_4"), new String[] { JavaAddinResourceBundle.getString("DeReferencedModelsDialog.XDE_Model_5") }, new String[] { "*.mdx" }); //$NON-NLS-1$ //$NON-NLS-2$
        m_fileControlComposite = m_fileControl.createMainPanel(panel);
        m_label1 =
            WidgetFactory.createLabel(
                panel,
                JavaAddinResourceBundle.getString("DeReferencedModelsDialog.Dangling_References___7")); //$NON-NLS-1$
        // Multiple selection is enabled so the placeholder and remove actions can apply to just
        // the selected rows.
        m_listElements = WidgetFactory.createListBoxWithIcons(panel, SWT.FULL_SELECTION | SWT.BORDER | SWT.MULTI);
        TableColumn c1 = new TableColumn(m_listElements, SWT.LEFT);
        c1.setText(JavaAddinResourceBundle.getString("DeReferencedModelsDialog.Name_8")); //$NON-NLS-1$
        TableColumn c2 = new TableColumn(m_listElements, SWT.LEFT);
        c2.setText(JavaAddinResourceBundle.getString("DeReferencedModelsDialog.Target_Type_9")); //$NON-NLS-1$
        m_listElements.setLinesVisible(true);
        m_listElements.setHeaderVisible(true);
        m_label2 =
            WidgetFactory.createLabel(
                panel,
                JavaAddinResourceBundle.getString("DeReferencedModelsDialog.Dereferenced_Models_10")); //$NON-NLS-1$
        m_listRemnantModels = WidgetFactory.createListBoxWithIcons(panel, SWT.BORDER | SWT.READ_ONLY);
        m_label3 =
            WidgetFactory.createLabel(
                panel,
                JavaAddinResourceBundle.getString("DeReferencedModelsDialog.Referenced_Models_11")); //$NON-NLS-1$
        m_listReferencedModels = WidgetFactory.createListBoxWithIcons(panel, SWT.BORDER | SWT.READ_ONLY);
        // The padded text gives the count field a starting width before refreshWidgets sets the
        // real number and packs it.
        m_textCount = (Text) WidgetFactory.createTextBoxLabel(panel, "0               ");
        m_dangActionsGroup = new Group(panel, SWT.NONE);
        m_dangActionsGroup.setText(
            JavaAddinResourceBundle.getString("DeReferencedModelsDialog.Action_applied_to_the_dangling_references___13")); //$NON-NLS-1$
        m_buttonPlaceholder =
            WidgetFactory.createPushButton(
                m_dangActionsGroup,
                JavaAddinResourceBundle.getString("DeReferencedModelsDialog.Convert_To_Placeholder_14"), //$NON-NLS-1$
                false); //$NON-NLS-1$
        m_buttonDelete =
            WidgetFactory.createPushButton(
                m_dangActionsGroup,
                JavaAddinResourceBundle.getString("DeReferencedModelsDialog.Remove_From_Model_15"), //$NON-NLS-1$
                false); //$NON-NLS-1$
        m_modelActionsGroup = new Group(panel, SWT.NONE);
        m_modelActionsGroup.setText(
            JavaAddinResourceBundle.getString("DeReferencedModelsDialog.Current_Model_Actions___16")); //$NON-NLS-1$
        m_buttonSave =
            WidgetFactory.createPushButton(
                m_modelActionsGroup,
                JavaAddinResourceBundle.getString("DeReferencedModelsDialog.Save_17"), //$NON-NLS-1$
                false); //$NON-NLS-1$
        m_buttonReload =
            WidgetFactory.createPushButton(
                m_modelActionsGroup,
                JavaAddinResourceBundle.getString("DeReferencedModelsDialog.Reload_18"), //$NON-NLS-1$
                false); //$NON-NLS-1$

    }

    /**
     * Every control is placed with form attachments: the file control spans the top, the dangling
     * table takes the left 80 percent down to 90 percent of the height, the two model tables share
     * the right column with a split at 45 percent, and the two action groups fill the space under
     * the table, half each.
     */
    private void layoutWidgets() {
        FormData data;
        data = new FormData();
        data.left = new FormAttachment(0, 0);
        data.right = new FormAttachment(100, 0);
        data.top = new FormAttachment(0, 0);
        m_fileControlComposite.setLayoutData(data);

        data = new FormData();
        data.left = new FormAttachment(0, 0);
        data.top = new FormAttachment(m_fileControlComposite, 10, SWT.BOTTOM);
        m_label1.setLayoutData(data);

        data = new FormData();
        // The count field sits just right of its label and on the same line.
        data.left = new FormAttachment(m_label1, 5, SWT.RIGHT);
        data.top = new FormAttachment(m_fileControlComposite, 10, SWT.BOTTOM);
        m_textCount.setLayoutData(data);

        data = new FormData();
        data.left = new FormAttachment(0, 0);
        data.right = new FormAttachment(80, 0);
        data.top = new FormAttachment(m_label1, 5, SWT.BOTTOM);
        data.bottom = new FormAttachment(90, 0);
        m_listElements.setLayoutData(data);

        data = new FormData();
        data.left = new FormAttachment(m_listElements, 10, SWT.RIGHT);
        data.right = new FormAttachment(100, 0);
        data.top = new FormAttachment(m_fileControlComposite, 10, SWT.BOTTOM);
        m_label2.setLayoutData(data);

        data = new FormData();
        data.left = new FormAttachment(m_listElements, 10, SWT.RIGHT);
        data.right = new FormAttachment(100, 0);
        data.top = new FormAttachment(m_label2, 5, SWT.BOTTOM);
        data.bottom = new FormAttachment(45, 0);
        m_listRemnantModels.setLayoutData(data);

        data = new FormData();
        data.left = new FormAttachment(m_listElements, 10, SWT.RIGHT);
        data.right = new FormAttachment(100, 0);
        data.top = new FormAttachment(m_listRemnantModels, 10, SWT.BOTTOM);
        m_label3.setLayoutData(data);

        data = new FormData();
        data.left = new FormAttachment(m_listElements, 10, SWT.RIGHT);
        data.right = new FormAttachment(100, 0);
        data.top = new FormAttachment(m_label3, 5, SWT.BOTTOM);
        data.bottom = new FormAttachment(90, 0);
        m_listReferencedModels.setLayoutData(data);

        // Each group gets its own form layout, with its two buttons splitting the width at the
        // halfway mark.
        m_dangActionsGroup.setLayout(new FormLayout());
        data = new FormData();
        data.left = new FormAttachment(0, 5);
        data.right = new FormAttachment(50, 0);
        data.top = new FormAttachment(0, 2);
        data.bottom = new FormAttachment(100, 0);
        m_buttonPlaceholder.setLayoutData(data);

        data = new FormData();
        data.left = new FormAttachment(m_buttonPlaceholder, 5, SWT.RIGHT);
        data.right = new FormAttachment(100, -5);
        data.top = new FormAttachment(0, 2);
        data.bottom = new FormAttachment(100, 0);
        m_buttonDelete.setLayoutData(data);

        data = new FormData();
        data.left = new FormAttachment(0, 0);
        data.right = new FormAttachment(50, 0);
        data.top = new FormAttachment(m_listElements, 0, SWT.BOTTOM);
        data.bottom = new FormAttachment(100, 0);
        m_dangActionsGroup.setLayoutData(data);

        m_modelActionsGroup.setLayout(new FormLayout());
        data = new FormData();
        data.left = new FormAttachment(0, 5);
        data.right = new FormAttachment(50, 0);
        data.top = new FormAttachment(0, 2);
        data.bottom = new FormAttachment(100, 0);
        m_buttonSave.setLayoutData(data);

        data = new FormData();
        data.left = new FormAttachment(m_buttonSave, 5, SWT.RIGHT);
        data.right = new FormAttachment(100, -5);
        data.top = new FormAttachment(0, 2);
        data.bottom = new FormAttachment(100, 0);
        m_buttonReload.setLayoutData(data);

        data = new FormData();
        // The model-actions group starts where the dangling-actions group ends, so together they
        // span the full width under the list.
        data.left = new FormAttachment(m_dangActionsGroup, 0, SWT.RIGHT);
        data.right = new FormAttachment(100, 0);
        data.top = new FormAttachment(m_listElements, 0, SWT.BOTTOM);
        data.bottom = new FormAttachment(100, 0);
        m_modelActionsGroup.setLayoutData(data);
    }

    private void setupListeners() {
        // Empty text counts as valid without loading anything; a path that is not an existing
        // regular file is rejected and reported on standard output, and a valid one is handed to
        // the Mediator, which reloads only when the path changed.
        m_fileControl.addValidationListener(new IValidationListener() {
            public boolean validate(String text) {
                boolean result = false;
                if (!text.equals("")) {
                    File file = new File(text);
                    if (file.isFile() && file.exists()) {
                        m_mediator.newFileNameEntered(text);
                        result = true;
                    }
                    if (!result) {
                        System.out.println(JavaAddinResourceBundle.getString("DeReferencedModelsDialog.Invalid_file_name_has_been_entered._20")); //$NON-NLS-1$
                    }
                }
                else
                    result = true;
                return result;
            }
        });
        // One listener serves all four buttons and dispatches on the source widget; a default
        // selection is treated the same as a normal click.
        SelectionListener listener = new SelectionListener() {
            private void doIt(SelectionEvent e) {
                if (e.widget == m_buttonPlaceholder) {
                    // True means convert to placeholders and false means remove from the model;
                    // both act on the selected rows, or on every dangling relationship when none
                    // is selected.
                    m_mediator.processDanglingRelationships(true);
                }
                else if (e.widget == m_buttonDelete) {
                    m_mediator.processDanglingRelationships(false);
                }
                else if (e.widget == m_buttonReload) {
                    m_mediator.loadModel();
                }
                else if (e.widget == m_buttonSave) {
                    m_mediator.saveResults();
                }
            }

            /* (non-Javadoc)
             * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
             */
            public void widgetSelected(SelectionEvent e) {
                doIt(e);
            }

            /* (non-Javadoc)
             * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
             */
            public void widgetDefaultSelected(SelectionEvent e) {
                doIt(e);
            }
        };
        m_buttonPlaceholder.addSelectionListener(listener);
        m_buttonDelete.addSelectionListener(listener);
        m_buttonSave.addSelectionListener(listener);
        m_buttonReload.addSelectionListener(listener);
        // The whole shell accepts file drops, so a model can be dropped anywhere on the dialog.
        Transfer[] types = new Transfer[] { FileTransfer.getInstance()};
        int operations = DND.DROP_COPY | DND.DROP_MOVE;
        DropTargetListener dropListener = new DropTargetAdapter() {
            public void drop(DropTargetEvent event) {
                // Only file-name arrays are handled; more than one file raises an error box, an
                // empty array is ignored, and the extension check accepts exactly .mdx or .MDX, so
                // a mixed-case ending such as .Mdx is refused.
                if (event.data instanceof String[]) {
                    String[] files = (String[]) event.data;
                    if (files.length > 1) {
                        MessageDialog.openError(
                            m_mainPanel.getShell(),
                            JavaAddinResourceBundle.getString("DeReferencedModelsDialog.D&D_error"), //$NON-NLS-1$
                            JavaAddinResourceBundle.getString("DeReferencedModelsDialog.Can__t_drop_multiple_files_!_22")); //$NON-NLS-1$
                    }
                    else if (files.length == 1) {
                        String fileName = files[0];
                        if (!(fileName.endsWith(".mdx") || fileName.endsWith(".MDX"))) {
                            MessageDialog.openError(
                                m_mainPanel.getShell(),
                                JavaAddinResourceBundle.getString("DeReferencedModelsDialog.D&D_error"), //$NON-NLS-1$
                                JavaAddinResourceBundle.getString("DeReferencedModelsDialog.Only_Rational_XDE_Model_files_(.mdx)_are_supported._26")); //$NON-NLS-1$
                        }
                        else {
                            // The dropped path goes into the file control rather than straight to
                            // the Mediator.
                            m_fileControl.addValue(fileName);
                            m_fileControl.setFocus();
                            m_listElements.setFocus();
                        }
                    }
                }
            }
        };
        DropTarget target = new DropTarget(getShell(), operations);
        target.setTransfer(types);
        target.addDropListener(dropListener);
    }

    /**
     * Mediates among UI components
     */
    class Mediator
    {
        /**
         * Root of the model currently open, or null until a load succeeds; refreshWidgets uses it
         * to decide whether Reload and Save are enabled.
         */
        private IUMLModel m_model;

        /**
         * Relationships returned by the last dangling query, in the same order as the rows of the
         * dangling table; null until a model has been loaded.
         */
        private LinkedList m_danglings;

        public Mediator() {
        }

        /**
         * The comparison ignores case, so re-entering the same path in a different case does not
         * reload it; Reload is the way to force a fresh load.
         */
        public void newFileNameEntered(String name) {
            if (!m_fileName.equalsIgnoreCase(name)) {
                m_fileName = name;
                loadModel();
            }
        }

        /**
         * Replaces any open model with a fresh private copy of m_fileName, then rebuilds the
         * referenced list before the dangling list, since the dangling query reads the referenced
         * names back from their table.
         */
        public void loadModel() {
            Utils.showWaitCursor();
            IRMSModel rmsModel = null;
            try {
                RenoApplication.getInstance().startReadAction(0);
                // To close the old model, the read action is ended and the undo interval closed
                // first; both are reopened afterwards, so the completeAction in the finally block
                // still has a started action to end.
                if (m_model != null) {
                    rmsModel = m_model.GetRMSModel();
                    RenoApplication.getInstance().completeAction();
                    RenoApplication.getInstance().closeUndoInterval();
                    rmsModel.Close();
                    RenoApplication.getInstance().openUndoInterval();
                    RenoApplication.getInstance().startReadAction(0);
                }
                rmsModel = ModelUtils.openModelPrivately(m_fileName, false);
                // The success message is printed only for a non-null model; a null one ends the
                // load, as a failed read does. The widgets are refreshed only if the root also
                // converts to an IUMLModel.
                if (rmsModel != null) {
                    System.out.println(JavaAddinResourceBundle.getString("DeReferencedModelsDialog.model_is_loaded_successfully..._27")); //$NON-NLS-1$
                }
                else {
                    return;
                }
                // Assigned even when the conversion yields null, which later disables Reload and
                // Save.
                m_model = (IUMLModel) Convert.to(IUMLModel.class, rmsModel.getRoot());
                if (m_model != null) {
                    findReferencedModels();
                    findDanglingRelationships();
                    refreshWidgets();
                }
            }
            catch (IOException e) {
                // A failed read is only printed; the tables keep what they showed before.
                e.printStackTrace();
            }
            finally {
                RenoApplication.getInstance().completeAction();
                Utils.showNormalCursor();
            }
        }

        /**
         * Clears and refills the referenced-model table with the supplier name of each access
         * relationship the query returns; names are not de-duplicated, so two accesses to the same
         * model give two rows.
         */
        public void findReferencedModels() {
            m_listReferencedModels.removeAll();
            try {
                RenoApplication.getInstance().startReadAction(0);
                LinkedList refModels = QueryBuilder.findAllMumble(m_model, (short) 2, false, false);
                for (Iterator iter = refModels.iterator(); iter.hasNext();) {
                    IUMLAccess element = (IUMLAccess) Convert.to(IUMLAccess.class, iter.next());
                    IUMLNamedModelElement supplier = element.getTo();
                    String modelName = supplier.getName();
                    addNewRefModelToList(modelName);
                }
            }
            catch (IOException e) {
                e.printStackTrace();
            }
            finally {
                RenoApplication.getInstance().completeAction();
            }
        }

        /**
         * The query runs outside any action bracket and its duration in milliseconds is printed;
         * the rows are then built inside a write action, and any exception is logged while the
         * rows added so far stay in the tables.
         */
        public void findDanglingRelationships() {
            m_listElements.removeAll();
            m_listRemnantModels.removeAll();
            // Reads the names from the referenced-model table, so findReferencedModels must
            // already have run for the current model.
            String[] refNames = getReferencedModelNames();
            long time = System.currentTimeMillis();
            m_danglings = QueryBuilder.findDanglingRelationships(m_model, refNames);
            time = System.currentTimeMillis() - time;
            System.out.println(
                JavaAddinResourceBundle.getFormattedString(
                    "DeReferencedModelsDialog.Time_elapsed", //$NON-NLS-1$
                    Long.toString(time))); //$NON-NLS-1$
            try {
                RenoApplication.getInstance().startWriteAction(JavaActionKey.READ_ACTION_NO_AUTO_SYNC);
                ArrayList dangSuppliers = new ArrayList();
                for (Iterator iter = m_danglings.iterator(); iter.hasNext();) {
                    IUMLSimpleRelationship sr = (IUMLSimpleRelationship) Convert.to(IUMLSimpleRelationship.class, iter.next());
                    IRMSReference ref = sr.getNonOwningEnd();
                    String targetName = ref.getTargetName();
                    // Each row pairs the relationship's fully qualified name with the target name
                    // held by its non-owning end.
                    String refName = ((IUMLNamedModelElement) sr).GetFullyQualifiedName();
                    // the model name is the first segment of the qualified target name
                    String targetModelName = targetName.substring(0, targetName.indexOf("::"));
                    // The list keeps first-seen order without duplicates, so targets Lib::A and
                    // Lib::pkg::B add Lib only once.
                    if (!dangSuppliers.contains(targetModelName)) {
                        dangSuppliers.add(targetModelName);
                    }
                    addNewDanglingRelToList(refName, targetName);
                }
                for (Iterator iter = dangSuppliers.iterator(); iter.hasNext();) {
                    String element = (String) iter.next();
                    addNewDerefModelToList(element);
                }
            }
            catch (Exception e) {
                RenoOutputProvider.writeLogMessage("Exception in MU.processDanglingRelationships: ", e);
            }
            finally {
                RenoApplication.getInstance().completeAction();
            }
        }

        /**
         * Copies the text of each row of the referenced-model table in row order; an empty table
         * gives an empty array, never null.
         */
        public String[] getReferencedModelNames() {
            String[] result = new String[0];
            int count = m_listReferencedModels.getItemCount();
            if (count > 0) {
                result = new String[count];
                for (int i = 0; i < result.length; i++) {
                    result[i] = m_listReferencedModels.getItem(i).getText();
                }
                return result;
            }
            return result;
        }

        /**
         * Saves the open model and then refreshes, so the Save button goes disabled once the model
         * is no longer dirty; an IOException is printed and the refresh still runs.
         */
        public void saveResults() {
            try {
                RenoApplication.getInstance().startReadAction(0);
                m_model.GetRMSModel().Save(Boolean.TRUE);
            }
            catch (IOException e) {
                e.printStackTrace();
            }
            finally {
                RenoApplication.getInstance().completeAction();
            }
            refreshWidgets();
        }

        /**
         * @return Either selected part of given list, or all the list if none selection
         */
        protected LinkedList filterSelectedDanglings(Table table, LinkedList list) {
            // Selection indices map straight to list positions because the table rows were added
            // in list order; with no selection the caller's own list object is returned rather
            // than a copy.
            LinkedList result = null;
            if (table.getSelectionCount() > 0) {
                result = new LinkedList();
                int selIndices[] = table.getSelectionIndices();
                for (int i = 0; i < selIndices.length; i++) {
                    Object selItem = list.get(selIndices[i]);
                    result.add(selItem);
                }
                return result;
            }
            result = list;
            return result;
        }

        /**
         * After the change the dangling query runs again, so the table, count and buttons show
         * what is left, not what was selected.
         */
        public void processDanglingRelationships(boolean bMakePlaceholder) {
            LinkedList selection = filterSelectedDanglings(m_listElements, m_danglings);
            ModelUtils.processDanglingRelationships(selection, bMakePlaceholder);
            findDanglingRelationships();
            refreshWidgets();
        }

        /**
         * Adds a one-column row; used for the two model tables.
         */
        private void addNewItemToTable(Table table, String name) {
            TableItem ti = new TableItem(table, SWT.NONE);
            ti.setText(name);
        }

        /**
         * Each string in the array fills the column of the same position, as name and target type
         * for the dangling table.
         */
        private void addNewItemToTable(Table table, String[] names) {
            TableItem ti = new TableItem(table, SWT.NONE);
            ti.setText(names);
        }

        public void addNewRefModelToList(String text) {
            addNewItemToTable(m_listReferencedModels, text);
        }

        public void addNewDanglingRelToList(String name, String targetName) {
            addNewItemToTable(m_listElements, new String[] { name, targetName });
        }

        public void addNewDerefModelToList(String text) {
            addNewItemToTable(m_listRemnantModels, text);
        }

        /**
         * Safe to call before any model is loaded, as initialize does: the count is zero, the
         * action and Reload buttons are disabled, and Save stays off because m_model is null.
         */
        public void refreshWidgets() {
            int dangRelCount = m_listElements.getItemCount();
            m_textCount.setText(Integer.toString(dangRelCount));
            m_textCount.pack();
            TableColumn tc[] = m_listElements.getColumns();
            for (int i = 0; i < tc.length; i++) {
                tc[i].pack();
            }
            // Both dangling actions need at least one row, e.g. a count of 0 disables them and 3
            // enables them.
            m_buttonPlaceholder.setEnabled(dangRelCount > 0);
            m_buttonDelete.setEnabled(dangRelCount > 0);
            m_buttonReload.setEnabled(m_model != null);
            try {
                RenoApplication.getInstance().startReadAction(0);
                // Save is enabled only when a model is open and has unsaved changes; if the dirty
                // check throws, the button keeps its previous state.
                boolean okCondition = m_model != null && m_model.GetRMSModel().IsDirty();
                m_buttonSave.setEnabled(okCondition);
            }
            catch (Exception e) {
            }
            finally {
                RenoApplication.getInstance().completeAction();
            }
        }
    }
    /**
     * Opens and closes the undo interval used while the dialog is alive
     */
    static class ModelServerBooter
    {
        /**
         * Static, so these fields are shared by every dialog instance in the process.
         */
        static RMSServer m_server;

        static IRMSSession m_session;

        static IRMSClient m_client;

        /**
         * Opens the application's undo interval and turns on debug output; any exception is
         * printed rather than thrown, so the dialog is still built.
         */
        public static void powerUp() {
            try {
                RenoApplication.getInstance().openUndoInterval();
                RenoOutputProvider.setIsDebugMode(true);
            }
            catch (Exception e) {
                System.out.println("Exception in Profile.startServices(): " + e);
            }
        }

        /**
         * Closes the undo interval opened by powerUp; the end-of-session message is printed even
         * if closing fails.
         */
        public static void powerDown() {
            try {
                RenoApplication.getInstance().closeUndoInterval();
            }
            catch (Exception e) {
                System.out.println("Exception during Profile.stopServices(): " + e);
            }
            finally {
                System.out.println("Session has ended.\n");
            }
        }
    }

    /**
     * Creates one instance and runs it
     */
    public static void main(String[] args) {
        // A null parent shell makes the dialog a top-level window; run is inherited from
        // AbstractDialog.
        DeReferencedModelsDialog d = new DeReferencedModelsDialog(null, "Show dangling model elements");
        d.run();
    }

    /**
     * Refreshing after the base setup puts the buttons and count in their empty, no-model state
     * before the first load.
     */
    protected void initialize() {
        super.initialize();
        m_mediator.refreshWidgets();
    }

    /**
     * Runs when the relabeled close button is pressed; the mediator is dropped after powerDown so
     * no later event reaches the old model state.
     */
    protected void buttonCancelPressed() {
        super.buttonCancelPressed();
        ModelServerBooter.powerDown();
        m_mediator = null;
    }

}
