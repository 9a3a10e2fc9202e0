package oracle.ide;
class Placeholder {}
