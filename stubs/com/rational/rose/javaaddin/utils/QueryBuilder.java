// Stand-in for the modelling tool's model queries, answered from the model file.
package com.rational.rose.javaaddin.utils;

import com.rational.uml70.IUMLModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class QueryBuilder {
    /** The kind of query that finds a model's accesses to the models it references. */
    private static final short ACCESS = 2;

    private QueryBuilder() {
    }

    /** The model's elements of that kind; the two flags are not used by this stand-in. */
    public static LinkedList findAllMumble(IUMLModel model, short kind, boolean flag1, boolean flag2) throws IOException {
        if (kind != ACCESS) {
            throw new IOException("Query kind " + kind + " is not served by this stand-in");
        }
        return ((ModelFile) model).find("access");
    }

    /**
     * The relationships whose target's model, the part of its name before the first "::", is
     * neither the model itself nor one of the referenced models.
     */
    public static LinkedList findDanglingRelationships(IUMLModel model, String[] referencedModels) {
        List knownModels = new ArrayList(Arrays.asList(referencedModels));
        knownModels.add(model.getName());
        LinkedList result = new LinkedList();
        for (Iterator iter = ((ModelFile) model).find("relationship").iterator(); iter.hasNext();) {
            ModelElement relationship = (ModelElement) iter.next();
            if (!knownModels.contains(relationship.getTargetName().split("::", 2)[0])) {
                result.add(relationship);
            }
        }
        return result;
    }
}
