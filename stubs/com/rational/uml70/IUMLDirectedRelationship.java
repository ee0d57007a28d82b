// Stand-in for the modelling tool's UML API: a relationship that points to an element.
package com.rational.uml70;

public interface IUMLDirectedRelationship extends IUMLElement {
    IUMLNamedModelElement getTo();
}
