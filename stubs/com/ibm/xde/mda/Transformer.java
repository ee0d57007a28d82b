// Stand-in for the modelling tool's transformation API: runs a transformation's steps inside an
// action on the model, and opens model files through the model stand-in.
package com.ibm.xde.mda;

import com.ibm.xde.mda.delegates.MdaModel;
import com.ibm.xde.mda.util.Log;
import com.rational.rose.javaaddin.provider.RenoApplication;
import com.rational.rose.javaaddin.utils.ModelUtils;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.eclipse.jface.preference.IPreferenceStore;

public abstract class Transformer {
    private IPreferenceStore m_preferenceStore;

    public abstract void transform() throws Exception;

    public abstract boolean validate();

    public abstract boolean verify();

    public void setPreferenceStore(IPreferenceStore store) {
        m_preferenceStore = store;
    }

    public static Log createLog(String description) {
        return new Log(description);
    }

    public static RenoApplication getRXEApplication() {
        return RenoApplication.getInstance();
    }

    public MdaModel openModel(String modelName, String filename) throws IOException {
        MdaModel model = (MdaModel) ModelUtils.openModelPrivately(filename, false);
        if (model == null) {
            throw new IOException(filename + " holds no model");
        }
        return model;
    }

    /**
     * Runs validate (1), transform (2) and verify (4), as the actions ask, until one fails.
     * @return whether all that was asked succeeded
     */
    public static boolean performAction(Transformer transformer, String description, boolean modelWritten, Log log, int actions) {
        if (modelWritten) {
            getRXEApplication().startWriteAction(description);
        }
        else {
            getRXEApplication().startReadAction(description);
        }
        boolean success;
        try {
            success = step(log, (actions & 1) != 0, "Validate", transformer::validate)
                && step(log, (actions & 2) != 0, "Transform", () -> {
                    transformer.transform();
                    return true;
                })
                && step(log, (actions & 4) != 0, "Verify", transformer::verify);
        }
        finally {
            getRXEApplication().completeAction();
        }
        log.write(success ? "Done." : "Stopped: a step failed.");
        return success;
    }

    private static boolean step(Log log, boolean asked, String name, Callable<Boolean> action) {
        if (!asked) {
            return true;
        }
        log.write(name + "...");
        try {
            if (action.call()) {
                return true;
            }
            log.write(name + " failed.");
        }
        catch (Exception e) {
            log.write(name + " failed: " + e);
        }
        return false;
    }
}
