package com.talvalix.zqshuadjukan.bean;

/**
 * 工具页接口返回的数据。
 */
public class ToolBean {
}
