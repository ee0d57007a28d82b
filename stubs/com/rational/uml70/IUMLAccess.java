// Stand-in for the modelling tool's UML API: a model's access to another model.
package com.rational.uml70;

public interface IUMLAccess extends IUMLDirectedRelationship {
}
