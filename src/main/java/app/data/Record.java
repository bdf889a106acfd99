package app.data;

public class Record {

    public String label;
    public int total;
    public int count;
}
