package velmevia.startExample.ui.dialogs;

import com.ibm.xde.mda.interaction.dialogs.FieldEditorDialogPage;

import java.util.Iterator;

import org.eclipse.jface.preference.FieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.swt.widgets.Composite;

import velmevia.startExample.ui.Referenced_Model_ElementsParameters;

/** 
 * A UI dialog page for dealing with referenced_model_elements parameters
 * @generated
 */
public class Referenced_Model_ElementsDialogPage extends FieldEditorDialogPage	{

	/** 
	 * Creates an instance of the dialog page. 
	 * @param title The title of the dialog page.
	 * @generated
	 */
	public Referenced_Model_ElementsDialogPage(String title) {
		super(title, FieldEditorPreferencePage.GRID);
		Referenced_Model_ElementsParameters.initialize(this);
	}
		
	/** 
	 * Creates the field editors for this dialog page.
	 * @generated
	 */
	protected void createFieldEditors() {
		Referenced_Model_ElementsParameters.createFieldEditors(getFieldEditorParent());
		Iterator iter = Referenced_Model_ElementsParameters.getFields();	
		while (iter.hasNext()) {
			FieldEditor element = (FieldEditor) iter.next();
			addField(element);		
		}		
		super._cloneStore = clonePreferenceStore(getPreferenceStore(), Referenced_Model_ElementsParameters.getFields(), "Referenced_Model_ElementsDialogPage");
		setPreferenceStore(super._cloneStore);
	}		
	
	/** 
	 * Returns the main panel for the dialog page.
	 * @param parent The parent composite for the main panel.
	 * @generated
	 */
	public Composite createMainPanel(Composite parent) {
		return (Composite) createContents(parent);
	}	
}
