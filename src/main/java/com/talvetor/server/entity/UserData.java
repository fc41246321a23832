package com.talvetor.server.entity;

public class UserData {
}
