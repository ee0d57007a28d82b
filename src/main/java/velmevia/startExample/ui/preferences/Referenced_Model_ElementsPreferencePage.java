package velmevia.startExample.ui.preferences;

import java.util.Iterator;

import org.eclipse.jface.preference.FieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

import velmevia.startExample.ui.Referenced_Model_ElementsParameters;

/** 
 * A class for creating the associated preference page. This implements the
 * preference page for this transformation.
 * @generated
 */
public class Referenced_Model_ElementsPreferencePage extends FieldEditorPreferencePage implements IWorkbenchPreferencePage{
		
	/** 
	 * Creates an instance of the preference page.
	 * @generated
	 */
	public Referenced_Model_ElementsPreferencePage (){
		super(FieldEditorPreferencePage.GRID);
		Referenced_Model_ElementsParameters.initialize(this);
	}
	/** 
	 * Creates the field editors for the preference page.
	 * @generated
	 */
	public void createFieldEditors(){
		Referenced_Model_ElementsParameters.createFieldEditors(getFieldEditorParent());
		Iterator iter = Referenced_Model_ElementsParameters.getFields();
		while (iter.hasNext()) {
			FieldEditor element = (FieldEditor) iter.next();
			addField(element);
		}
	}
	/** 
	 * @generated
	 */
	public void init(IWorkbench workbench){
	}
}
