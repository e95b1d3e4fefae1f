/*
 * Declares no fields, methods or interfaces, so instances carry no state.
 */
package com.valberix.app.entity.onway;

public class AData {

}
