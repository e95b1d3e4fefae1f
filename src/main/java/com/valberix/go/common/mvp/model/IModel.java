package com.valberix.go.common.mvp.model;

/**
 *  描述：Model层
 */

public interface IModel {

}
