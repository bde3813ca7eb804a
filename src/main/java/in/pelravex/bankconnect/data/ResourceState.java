package in.pelravex.bankconnect.data;

/** The state of a bank connect call. */
public enum ResourceState { LOADING, SUCCESS, ERROR }
