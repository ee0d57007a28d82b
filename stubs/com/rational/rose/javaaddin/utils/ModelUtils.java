// Stand-in for the modelling tool's model services: opening a model file and mending its
// dangling relationships.
package com.rational.rose.javaaddin.utils;

import com.rational.rms.IRMSModel;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedList;

import org.w3c.dom.Element;

public final class ModelUtils {
    private ModelUtils() {
    }

    /**
     * Reads the model file; the flag is not used by this stand-in.
     * @return null where the file is well-formed but holds no model
     */
    public static IRMSModel openModelPrivately(String fileName, boolean flag) throws IOException {
        return ModelFile.open(new File(fileName));
    }

    /**
     * Points each relationship at a placeholder element of its own model that stands for its
     * missing target, or, without makePlaceholder, removes it from its model.
     */
    public static void processDanglingRelationships(LinkedList relationships, boolean makePlaceholder) {
        for (Iterator iter = relationships.iterator(); iter.hasNext();) {
            ModelElement relationship = (ModelElement) iter.next();
            ModelFile model = relationship.m_model;
            if (makePlaceholder) {
                String target = relationship.getTargetName();
                String name = target.replace("::", ".");
                if (!hasElement(model, name)) {
                    Element placeholder = model.m_node.getOwnerDocument().createElement("element");
                    placeholder.setAttribute("name", name);
                    placeholder.setAttribute("placeholderFor", target);
                    model.m_node.appendChild(placeholder);
                }
                relationship.m_node.setAttribute("to", model.getName() + "::" + name);
            }
            else {
                relationship.m_node.getParentNode().removeChild(relationship.m_node);
            }
            model.m_dirty = true;
        }
    }

    private static boolean hasElement(ModelFile model, String name) {
        for (Iterator iter = model.find("element").iterator(); iter.hasNext();) {
            if (((ModelElement) iter.next()).getName().equals(name)) {
                return true;
            }
        }
        return false;
    }
}
