package velmevia.startExample.ui;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.widgets.Composite;

import r_mda_reftool.r_mda_reftoolPlugin;

/** 
 * This class is used to hold the default parameter settings for the invocation and
 * is used by the dialog and preference page.
 * @generated
 */
public class Referenced_Model_ElementsParameters {
	
	/**
	 * @generated
	 */    
	private static FieldEditorPreferencePage _host = null;
	
	/**
	 * @generated
	 */    
	private static ArrayList _editors = new ArrayList();

	/** 
	 * @generated
	 */
	public static void initialize(FieldEditorPreferencePage host) {
 		setHost(host);
 		IPreferenceStore store = r_mda_reftoolPlugin.getDefault().getPreferenceStore();
 		getHost().setPreferenceStore(store);
 		getHost().setDescription("A demonstration of a preference page implementation");
	}

	/** 
	 * @generated
	 */
	private static void clearFields() {
		_editors.clear();
	}
	
	/** 
	 * @generated
	 */
	public static Iterator getFields() {
		return _editors.iterator();
	}
	
	/** 
	 * @generated
	 */
	public static void createFieldEditors(Composite control) {
		clearFields();
	}
		
	/** 
	 * @generated
	 */
	private static void setHost(FieldEditorPreferencePage host) {
	
		_host = host;
	}
	
	/** 
	 * @generated
	 */
	private static FieldEditorPreferencePage getHost() {
	
		return _host;
	}
	
}
