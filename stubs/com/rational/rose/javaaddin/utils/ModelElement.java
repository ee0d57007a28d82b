// Stand-in for the modelling tool's model services: an element of a model file, held as an element
// of the file's XML: an element, an access to a referenced model, or a relationship whose target
// is named by its qualified name, Model::Element.
package com.rational.rose.javaaddin.utils;

import com.rational.rms.IRMSModel;
import com.rational.rms.IRMSReference;
import com.rational.uml70.IUMLAccess;
import com.rational.uml70.IUMLNamedModelElement;
import com.rational.uml70.IUMLSimpleRelationship;

import org.w3c.dom.Element;

class ModelElement implements IUMLNamedModelElement, IUMLAccess, IUMLSimpleRelationship, IRMSReference {
    final ModelFile m_model;

    final Element m_node;

    ModelElement(ModelFile model, Element node) {
        m_model = model;
        m_node = node;
    }

    public IRMSModel GetRMSModel() {
        return m_model;
    }

    public String getName() {
        return m_node.getAttribute("name");
    }

    public String GetFullyQualifiedName() {
        if (m_node.getParentNode() instanceof Element) {
            return new ModelElement(m_model, (Element) m_node.getParentNode()).GetFullyQualifiedName() + "::" + getName();
        }
        return getName();
    }

    public String getTargetName() {
        return m_node.getAttribute("to");
    }

    public IRMSReference getNonOwningEnd() {
        return this;
    }

    /** The element that the target names, which may stand in another model file. */
    public IUMLNamedModelElement getTo() {
        Element target = m_node.getOwnerDocument().createElement("element");
        target.setAttribute("name", getTargetName());
        return new ModelElement(m_model, target);
    }
}
