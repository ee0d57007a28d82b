// Stand-in for the modelling tool's UML API: an element with a name.
package com.rational.uml70;

public interface IUMLNamedModelElement extends IUMLElement {
    String getName();

    /** The names from the model down to this element, joined by "::". */
    String GetFullyQualifiedName();
}
