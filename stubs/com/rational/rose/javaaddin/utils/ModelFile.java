// Stand-in for the modelling tool's model services: a model, read whole from its file, an XML file
// of this stand-in's own:
//   <model name="Shop">
//     <access to="Common"/>
//     <element name="Order"><relationship name="item" to="Common::Item"/></element>
//   </model>
package com.rational.rose.javaaddin.utils;

import com.ibm.xde.mda.delegates.MdaModel;
import com.rational.rms.IRMSModel;
import com.rational.uml70.IUMLElement;
import com.rational.uml70.IUMLModel;

import java.io.File;
import java.io.IOException;
import java.util.LinkedList;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

class ModelFile extends ModelElement implements IUMLModel, IRMSModel, MdaModel {
    private final File m_file;

    boolean m_dirty;

    private ModelFile(File file, Element root) {
        super(null, root);
        m_file = file;
    }

    /** The model read from the file, or null where the file is well-formed but its root is no model. */
    static ModelFile open(File file) throws IOException {
        try {
            Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file).getDocumentElement();
            return root.getTagName().equals("model") ? new ModelFile(file, root) : null;
        }
        catch (ParserConfigurationException | SAXException e) {
            throw new IOException(file + " is no model file", e);
        }
    }

    /** The model's elements of that kind, in the order of the file. */
    LinkedList find(String kind) {
        LinkedList result = new LinkedList();
        NodeList nodes = m_node.getElementsByTagName(kind);
        for (int i = 0; i < nodes.getLength(); i++) {
            result.add(new ModelElement(this, (Element) nodes.item(i)));
        }
        return result;
    }

    public ModelFile GetRMSModel() {
        return this;
    }

    public IUMLElement getRoot() {
        return this;
    }

    public boolean IsDirty() {
        return m_dirty;
    }

    public void Save(Boolean overwrite) throws IOException {
        try {
            TransformerFactory.newInstance().newTransformer().transform(new DOMSource(m_node.getOwnerDocument()), new StreamResult(m_file));
        }
        catch (TransformerException e) {
            throw new IOException("Cannot save " + m_file, e);
        }
        m_dirty = false;
    }

    /** The file was read whole when the model was opened, so nothing stays open. */
    public void Close() {
    }
}
