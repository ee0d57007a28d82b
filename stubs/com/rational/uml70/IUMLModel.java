// Stand-in for the modelling tool's UML API: a model.
package com.rational.uml70;

public interface IUMLModel extends IUMLNamedModelElement {
}
