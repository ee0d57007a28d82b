package velmevia.startExample.transform;

import com.ibm.xde.mda.Transformer;
import com.ibm.xde.mda.delegates.MdaModel;
import com.ibm.xde.mda.util.Log;

import java.io.File;
import java.io.IOException;
import java.net.URL;

import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.preference.IPreferenceStore;

import r_mda_reftool.r_mda_reftoolPlugin;
import velmevia.startExample.ui.dialogs.DeReferencedModelsDialog;

/**
 * @generated
 */
public class Referenced_Model_ElementsTransformer extends Transformer {
	/** 
	 * The log to use for messaging
	 * @generated
	 */
	 private static Log _myLog = null;

	/** 
	 * @generated
	 */
	 private static final String CLIENT_DESCRIPTION = "Referenced Model Elements";

	/**
	 * @generated
	 */
	 public Referenced_Model_ElementsTransformer()
	 {
		super();
		Referenced_Model_ElementsTransformer._myLog = Transformer.createLog(CLIENT_DESCRIPTION);
		// This code uses the preferencestore associated with the r_mda_reftool plugin.
		this.setPreferenceStore(r_mda_reftoolPlugin.getDefault().getPreferenceStore());
	 }

	/** 
	 * Gets the log to use for messaging
	 * @generated
	 */
	 private static Log getLog() { return Referenced_Model_ElementsTransformer._myLog; }

	/**
	 * @generated
	 */
	 public void transform() throws Exception
	 {
		DeReferencedModelsDialog.main(new String[0]);
	 }
	
	/**
	 * @generated
	 */
	 public boolean validate()
	 {
	 	return true;
	 }
	
	/**
	 * @generated
	 */
	 public boolean verify()
	 {
	 	return true;
	 }
	
	/**
	 * @generated
	 */
	public static boolean launchTransformation(int t_actions)
	{
		Referenced_Model_ElementsTransformer transformer = new Referenced_Model_ElementsTransformer();
		return Transformer.performAction(transformer, CLIENT_DESCRIPTION, isModelWritten(), getLog(), t_actions);
	}

	/**
	 * @generated
	 */	 
	public static boolean launchTransformation(IPreferenceStore ps, int t_actions)
	{
		Referenced_Model_ElementsTransformer transformer = new Referenced_Model_ElementsTransformer();
		transformer.setPreferenceStore(ps);
		return Transformer.performAction(transformer, CLIENT_DESCRIPTION, isModelWritten(), getLog(), t_actions);
	}

	/**
	 * Returns 'true' if this transformation writes to the model and false otherwise. This value is
	 * used to determine if the transformation should be executed in a read or write transaction.
	 * The default is 'true', indicating that a write transaction is needed.
	 * @return 'true' if this transformation writes to the model, and false otherwise.
	 * @generated
	 */
	 public static boolean isModelWritten()
	 {
		return true;
	 }


	/**
	 * @generated
	 */
    public static File getFileInPlugin(String filename) {
		try{
    		URL installURL = r_mda_reftoolPlugin.getDefault().getDescriptor().find(new Path(filename));
			URL localURL = Platform.asLocalURL(installURL);
			return new File(localURL.getFile());
		} catch (IOException ioe){
			return null;
		}
	}
    
	/**
	 * Opens the model with the given name and filename and returns a handle to it,
	 * then starts a write or read action depending on isModelWritten().
	 * @param modelName The name of the model.
	 * @param filename The name of the file associated with this model.
	 * @return A handle to the model.
	 * @exception IOException If an error occurs during the loading of the model from the file.
	 */
	 public MdaModel openModel(String modelName, String filename) throws IOException
	 {
		MdaModel ret = null;
	
		Transformer.getRXEApplication().completeAction ();
		ret = super.openModel(modelName, filename);
		if (isModelWritten())
		{
			Transformer.getRXEApplication().startWriteAction(CLIENT_DESCRIPTION);
		}
		else
		{
			Transformer.getRXEApplication().startReadAction(CLIENT_DESCRIPTION);
		}

		return ret;
	 }
}
