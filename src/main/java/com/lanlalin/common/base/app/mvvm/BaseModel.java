package com.lanlalin.common.base.app.mvvm;

/**
 * The base of the models (data sources) behind a BaseViewModel.
 */
public class BaseModel {
}
