package velmevia.startExample.ui.dialogs;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Shell;

import velmevia.startExample.transform.Referenced_Model_ElementsTransformer;

/**
 * A dialog for obtaining parameter input for the Referenced Model Elements transformation.
 * @generated
 */
public class Referenced_Model_ElementsDialog extends Dialog implements SelectionListener {
	
	/**
	 * @generated
	 */
	Referenced_Model_ElementsDialogPage _page = null;
	
	/**
	 * @generated
	 */
	Button _buttonValidate = null;
	
	/**
	 * @generated
	 */
	Button _buttonTransform = null;
	
	/**
	 * @generated
	 */
	Button _buttonVerify = null;
	
	/**
	 * Creates an instance of the Referenced_Model_ElementsDialog class.
	 * @param parentShell  The shell to use as the parent of this dialog.
	 * @generated
	 */ 
	public Referenced_Model_ElementsDialog(Shell parentShell) {
		super(parentShell);
	 	_page = new Referenced_Model_ElementsDialogPage("Referenced Model Elements dialog");
	 	this.setShellStyle(SWT.SHELL_TRIM);
	}
	
	/**
	 * Configures the shell
	 * @param newShell The shell to configure.
	 * @generated
	 */ 
    protected void configureShell(Shell newShell)   {
        super.configureShell(newShell);
        newShell.setText("Referenced Model Elements dialog");                
    }

	/**
	 * Creates the dialog area
	 * @param parent The parent control.
	 * @return The resulting control.
	 * @generated
	 */ 
	 protected Control createDialogArea(Composite parent)
	 {
		// Create the parameters group
		Group parametersGroup = new Group(parent, SWT.NONE);
		parametersGroup.setText("Parameters: ");
		Composite fields = _page.createMainPanel(parametersGroup);
		GridLayout genLayout = new GridLayout();
		genLayout.numColumns = 1;
		parametersGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		parametersGroup.setLayout(genLayout);
		fields.setLayout(new GridLayout());
		fields.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		((GridLayout) fields.getLayout()).numColumns = 3;
	
		// Create the actions group
		Group actionsgroup = new Group(parent, SWT.NONE);
		actionsgroup.setText("Actions to be executed: ");
		genLayout = new GridLayout();
		genLayout.numColumns = 1;
		actionsgroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		actionsgroup.setLayout(genLayout);
		// - Validate Button
		_buttonValidate = new Button (actionsgroup, SWT.CHECK);
		_buttonValidate.setText("Validate parameters");
		_buttonValidate.addSelectionListener(this);
		// - Transform Button
		_buttonTransform = new Button (actionsgroup, SWT.CHECK);
		_buttonTransform.setText("Execute transformation");
		_buttonTransform.addSelectionListener(this);
		// - Verify Button
		_buttonVerify = new Button (actionsgroup, SWT.CHECK);
		_buttonVerify.setText("Verify transformation results");
		_buttonVerify.addSelectionListener(this);
	
		// Initialize check box state
		_buttonValidate.setSelection(true);
		_buttonTransform.setSelection(true);
		_buttonVerify.setSelection(true);
	
		((GridLayout) parent.getLayout ()).marginWidth = 5;
		
		return parent;
	 }

	 /**
	  * Initializes the bounds of the dialog.
	  * @generated
	  */ 
	 protected void initializeBounds()
	 {
	 	Shell sh = this.getShell();
		Rectangle panelBounds = sh.getDisplay().getBounds();
		Point initialSize = getInitialSize();
	
		int widthScreen = panelBounds.width;
	    int heightScreen = panelBounds.height;
	    
	    initialSize.x = widthScreen / 3;
	
	    int x = widthScreen / 2 - (initialSize.x / 2);
	    int y = heightScreen / 2 - (initialSize.y / 2);
	    sh.setLocation(x, y);
	    sh.setSize(initialSize);
	}
		 
   /**
    * This method is called when the OK button has been pressed. It collects the actions
    * checked by the user and launches the transformation with them.
    * @generated
    */
	protected void okPressed()
	{		
		_page.performOk();
		
		// Action flags: 1 = validate, 2 = transform, 4 = verify
		int t_actions = 0;
		
		if (_buttonValidate.getSelection())
		{
			t_actions = t_actions | 1;
		}
		if (_buttonTransform.getSelection())
		{
			t_actions = t_actions | 2;
		}
		if (_buttonVerify.getSelection())
		{
			t_actions = t_actions | 4;
		}
				
		if (Referenced_Model_ElementsTransformer.launchTransformation(_page.getPreferenceStore(),	t_actions)) {
			MessageDialog.openInformation(this.getShell(), "Referenced Model Elements","Referenced Model Elements has been executed successfully");
		}
		else {
			MessageDialog.openInformation(this.getShell(), "Referenced Model Elements","Referenced Model Elements has been executed, but problems were encountered. Check Output view for details");
		}		
		
		super.okPressed();
	}

	/** 
	 * @generated
	 */    
	 public void widgetDefaultSelected(SelectionEvent e){}
   
	/** 
	 * @generated
	 */ 
	 public void widgetSelected(SelectionEvent e){
		Button okButton = this.getButton(IDialogConstants.OK_ID);	
		okButton.setEnabled(true);
		
		if ((_buttonValidate.getSelection() != true) &&
			(_buttonTransform.getSelection() != true) &&
			(_buttonVerify.getSelection() != true))
		{
			okButton.setEnabled(false);
		}
	}
}
