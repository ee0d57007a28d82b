// Stand-in for the modelling tool's model services: a model held in a file.
package com.rational.rms;

import com.rational.uml70.IUMLElement;

import java.io.IOException;

public interface IRMSModel {
    IUMLElement getRoot();

    boolean IsDirty();

    void Save(Boolean overwrite) throws IOException;

    void Close();
}
