/*
 * Serializable type that declares no fields or methods beyond the implicit constructor.
 */
package com.valberix.app.entity;

import java.io.Serializable;

public class MsgEntity implements Serializable {
}
